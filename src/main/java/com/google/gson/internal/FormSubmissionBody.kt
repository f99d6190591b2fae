package com.google.gson.internal

/**
 * The body of a form submission: the answers, by field id.
 */
class FormSubmissionBody(val fields: Map<Long, String>)
