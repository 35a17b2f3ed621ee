/*
 * Extension properties exposing a styled controller's activity as BaseActivity; check
 * isBaseActivityReady first, because the cast throws for any other activity.
 */
package app.conductor

import app.base.BaseActivity

val StyledController.baseActivity: BaseActivity
    get() = controller.activity as BaseActivity

val StyledController.isBaseActivityReady: Boolean
    get() = controller.activity is BaseActivity
