package com.branelor.submit.assignment

/** The history screen's status message: the submission, whose turned-in time marks late rows. */
typealias BranelorEvent = SubmissionUI
