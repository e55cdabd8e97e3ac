// Stand-in for the ad SDK's holder of the activity that a dialog belongs to (DialogClickHandler kind 2).
package screen

import android.app.Activity

class ActivityHolder(val activity: Activity)
