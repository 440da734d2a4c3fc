// Stand-in for io.realm.RealmList (Realm Java): a plain list; elements reachable from a stored
// object are stored on the next commit.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
