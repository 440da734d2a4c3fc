/*
 * Shows the member-get-member code screen by returning MemberGetMemberCodeFragment's class name
 * from getFragmentName; onCreate only runs the base setup.
 */
package com.ellenia.direto.activities

import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.MemberGetMemberCodeFragment

class MemberGetMemberCodeActivity : DeliveryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getFragmentName(): String {
        return MemberGetMemberCodeFragment::class.java.name
    }

}
