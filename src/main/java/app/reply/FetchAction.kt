/*
 * Action wrapping a FrameRequest, distinct by type from SubmitAction.
 */
package app.reply

import app.core.common.FrameRequest

data class FetchAction(val request: FrameRequest) : Action
