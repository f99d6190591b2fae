/*
 * Action wrapping a FrameRequest, distinct by type from FetchAction.
 */
package app.reply

import app.core.common.FrameRequest

data class SubmitAction(val request: FrameRequest) : Action
