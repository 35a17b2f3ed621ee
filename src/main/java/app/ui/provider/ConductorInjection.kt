/*
 * Injects a controller after finding the nearest object that implements HasControllerInjector. The
 * search checks the ancestor controllers from the closest outward, then the hosting activity, then
 * its application, and last the controller itself. If none matches, an IllegalArgumentException is
 * thrown. A provider whose controllerInjector() returns null makes inject throw a
 * NullPointerException.
 */
package app.ui.provider

import com.bluelinelabs.conductor.Controller

class ConductorInjection {
    companion object {
        private fun findInjector(controller: Controller): HasControllerInjector {
            var parentController = controller.parentController

            // The closest ancestor wins, so a parent's injector takes precedence over the
            // activity's.
            while (parentController != null) {
                if (parentController is HasControllerInjector) {
                    return parentController
                } else {
                    parentController = parentController.parentController
                }
            }

            val activity = controller.activity

            if (activity != null) {
                // When the activity is a provider, its application is never checked.
                if (activity is HasControllerInjector) {
                    return activity
                } else {
                    val app = activity.application

                    if (app is HasControllerInjector) {
                        return app
                    }
                }
            }

            // The controller itself is checked last, so any ancestor, activity or application
            // provider overrides it.
            if (controller is HasControllerInjector) {
                return controller
            }

            throw IllegalArgumentException("No injector was found for " + controller.javaClass.canonicalName)
        }

        fun inject(controller: Controller) {
            checkNotNull(controller) { "Null controller" }

            val controllerProvider = findInjector(controller)
            // The error message names the provider class that returned null.
            val controllerInjector = controllerProvider.controllerInjector()
                ?: throw NullPointerException(
                    controllerProvider.javaClass.canonicalName + ".controllerInjector() returned null"
                )

            controllerInjector.inject(controller)
        }
    }
}
