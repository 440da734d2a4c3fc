// Stand-in for android-reactive-location's ObservableContext: the context its observables use.
package pl.charmas.android.reactivelocation.observables;

import android.content.Context;

public class ObservableContext {
    public final Context context;

    public ObservableContext(Context context) {
        this.context = context;
    }
}
