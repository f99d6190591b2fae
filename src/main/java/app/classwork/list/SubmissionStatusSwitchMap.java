/*
 * Builds two switch lookup arrays, one for AssessmentSubmissionStatus and one for
 * AssignmentSubmissionStatus. Each array is indexed by a constant's ordinal and holds a case
 * number counting up from 1 in the order listed. A switch over either enum reads the entry at the
 * value's ordinal and jumps to that case; an entry of 0 means the constant has no case. Both
 * arrays are filled once, when the class loads.
 */
package app.classwork.list;

import com.branelor.rooms.streams.provider.domain.AssessmentSubmissionStatus;
import com.branelor.rooms.streams.provider.domain.AssignmentSubmissionStatus;

public abstract class SubmissionStatusSwitchMap {
    public static final int[] $SwitchMap$com$branelor$rooms$streams$provider$domain$AssessmentSubmissionStatus;
    public static final int[] $SwitchMap$com$branelor$rooms$streams$provider$domain$AssignmentSubmissionStatus;

    static {
        // The size comes from values() at run time, so any constant not listed below simply keeps
        // a 0 slot.
        int[] is = new int[AssessmentSubmissionStatus.values().length];
        try {
            is[AssessmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssessmentSubmissionStatus.SUBMISSION_STATUS_CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssessmentSubmissionStatus.SUBMISSION_STATUS_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssessmentSubmissionStatus.SUBMISSION_STATUS_TURNED_IN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssessmentSubmissionStatus.SUBMISSION_STATUS_GRADED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssessmentSubmissionStatus.SUBMISSION_STATUS_PUBLISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branelor$rooms$streams$provider$domain$AssessmentSubmissionStatus = is;
        // The assignment numbering is separate from the assessment one. For example, GRADED is
        // case 6 here but case 5 above, and DONE, the last listed, is case 8.
        int[] is1 = new int[AssignmentSubmissionStatus.values().length];
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_SUBMITTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_RESUBMITTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_REVIEWED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_GRADED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_PUBLISHED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[AssignmentSubmissionStatus.SUBMISSION_STATUS_DONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branelor$rooms$streams$provider$domain$AssignmentSubmissionStatus = is1;
    }
}
