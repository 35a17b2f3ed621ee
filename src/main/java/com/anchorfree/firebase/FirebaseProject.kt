package com.anchorfree.firebase

/**
 * The Firebase project a user signed in to: the id token, the project's app name, the user's
 * uid, the carriers the user belongs to and the carrier chosen among them (the first one when
 * none is chosen).
 */
data class FirebaseProject(
    val token: String = "",
    val appId: String = "",
    val userId: String = "",
    val projects: List<String> = emptyList(),
    val project: String = ""
) {
    val empty: Boolean get() = this == FirebaseProject()

    val carrierId: String get() = project.ifEmpty { projects.firstOrNull().orEmpty() }

    companion object {
        @JvmStatic
        fun empty() = FirebaseProject()
    }
}
