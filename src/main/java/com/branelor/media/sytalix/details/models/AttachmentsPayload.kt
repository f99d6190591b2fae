package com.branelor.media.sytalix.details.models

/** The rows' attachments payload, as the question adapter names it. */
typealias AttachmentsPayload = app.model.AttachmentsPayload
