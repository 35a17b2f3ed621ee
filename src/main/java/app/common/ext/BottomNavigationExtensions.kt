package app.common.ext

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode

/** Every tab shows its label, and the tabs keep their places when one is selected. */
fun BottomNavigationView.configure() {
    labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
    isItemHorizontalTranslationEnabled = false
}
