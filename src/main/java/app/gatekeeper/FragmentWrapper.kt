/*
 * Wraps either an AndroidX or a framework Fragment behind one API for getting the host activity
 * and starting an activity for a result. Each constructor sets exactly one field, and both methods
 * prefer the support fragment whenever it is set.
 */
package app.gatekeeper

import android.app.Activity
import android.content.Intent

class FragmentWrapper
{
    var frameworkFragment: android.app.Fragment? = null
    var supportFragment: androidx.fragment.app.Fragment? = null

    constructor(fragment: androidx.fragment.app.Fragment)
    {
        supportFragment = fragment
    }

    constructor(fragment: android.app.Fragment)
    {
        frameworkFragment = fragment
    }

    fun getActivity(): Activity?
    {
        // Returns null while the wrapped fragment is not attached to an activity.
        return if (supportFragment != null)
        {
            supportFragment?.activity
        }
        else
        {
            frameworkFragment?.activity
        }
    }

    fun startActivityForResult(intent: Intent?, requestCode: Int)
    {
        if (supportFragment != null)
        {
            supportFragment?.startActivityForResult(intent, requestCode)
        }
        else
        {
            frameworkFragment?.startActivityForResult(intent, requestCode)
        }
    }
}
