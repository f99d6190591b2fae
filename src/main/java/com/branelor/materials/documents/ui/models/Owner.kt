package com.branelor.materials.documents.ui.models

/** Who uploaded a document. */
data class Owner(
    val id: Long = -1L,
    val name: String = "",
    val email: String = "",
    val avatarUrl: String? = null,
)
