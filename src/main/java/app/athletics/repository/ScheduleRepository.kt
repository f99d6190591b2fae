package app.athletics.repository

import app.attachments.AttachmentDialogs
import app.forms.api.FormsApi

class ScheduleRepository(
    private val mapper: AttachmentDialogs,
    private val api: FormsApi
)
