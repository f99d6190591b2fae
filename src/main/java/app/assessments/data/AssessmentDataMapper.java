/*
 * Loads one of three payloads for one assessment id, chosen by type: 0 for the question list, 1
 * for the graded results, and any other value for the student's own submission. fetchSuspend calls
 * the matching endpoint on the repository's api. transform maps the DTO that comes back into
 * domain objects, and consume gives the empty value of the same shape. The type set at
 * construction must match the DTO class that transform receives, because each branch casts data to
 * one fixed DTO type. Null strings and lists that these branches read become empty strings or
 * empty lists.
 */
package app.assessments.data;

import app.assessments.domain.AssessmentResults;
import app.assessments.domain.AssessmentSubmission;
import app.assessments.domain.Question;
import app.assessments.domain.QuestionResult;
import app.assessments.domain.SavedAnswer;
import app.assessments.domain.SubmissionInfo;
import app.assessments.domain.SubmissionStatus;
import app.assessments.domain.Teacher;



import app.coroutines6.SyncSource;

import app.prefs.CommonExtensionsKt;

import com.branelor.rooms.assessments.provider.remote.models.QuestionChoiceDTO;
import com.branelor.rooms.assessments.provider.remote.models.QuestionDTO;
import com.branelor.rooms.assessments.provider.remote.models.QuestionListDTO;
import com.branelor.rooms.assessments.provider.remote.models.QuestionResultDTO;
import com.branelor.rooms.assessments.provider.remote.models.ResultsDTO;
import com.branelor.rooms.assessments.provider.remote.models.SubmissionAnswerDTO;
import com.branelor.rooms.assessments.provider.remote.models.SubmissionDTO;
import com.branelor.rooms.assessments.provider.remote.models.SubmissionResponseDTO;
import com.branelor.rooms.assessments.provider.remote.models.TeacherDTO;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class AssessmentDataMapper extends SyncSource {
    public final AssessmentRepository source;
    public final String assessmentId;
    /**
     * Read by consume, transform and fetchSuspend, which all switch on it the same way, so one
     * instance always stays with one payload kind.
     */
    public final int type;

    public AssessmentDataMapper(AssessmentRepository assessmentRepository, String str, int i) {
        super();
        this.type = i;
        this.source = assessmentRepository;
        this.assessmentId = str;
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }

    /**
     * Ignores data and returns the empty value for the type: an empty list, results with an empty
     * id and no answers, or a submission with SUBMISSION_STATUS_UNSPECIFIED and no saved answers.
     */
    @Override
    public final Object consume(Object data) {
        switch (this.type) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return new AssessmentResults("", EmptyList.INSTANCE);
            default:
                return new AssessmentSubmission(new SubmissionInfo(SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED), EmptyList.INSTANCE);
        }
    }

    @Override
    public final Object transform(Object data) {
        // list is the shared empty fallback. mapped is only built when the DTO and its collection
        // are both non-null, so a null DTO or a null collection gives an empty list, never null.
        List list = EmptyList.INSTANCE;
        ArrayList mapped = null;
        switch (this.type) {
            case 0: {
                QuestionListDTO dto = (QuestionListDTO) data;
                if (dto != null) {
                    Iterable questions = dto.getQuestions();
                    if (questions != null) {
                        // collectionSizeOrDefault gives the collection's size when the Iterable is
                        // a Collection and 10 otherwise. It only sets the initial capacity.
                        mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
                        for (QuestionDTO questionDto : (Iterable<QuestionDTO>) questions) {
                            mapped.add(QuestionMapper.toQuestion(questionDto));
                        }
                    }
                }
                return mapped != null ? mapped : list;
            }
            case 1: {
                ResultsDTO dto = (ResultsDTO) data;
                // A null DTO and a DTO with a null id both end up as an assessment id of "".
                String resultsAssessmentId = dto != null ? dto.getAssessmentId() : null;
                if (resultsAssessmentId == null) {
                    resultsAssessmentId = "";
                }
                if (dto != null) {
                    Iterable questionResults = dto.getQuestionResults();
                    if (questionResults != null) {
                        mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questionResults, 10));
                        for (QuestionResultDTO resultDto : (Iterable<QuestionResultDTO>) questionResults) {
                            Question question = QuestionMapper.toQuestion(resultDto.getQuestion());
                            String answerText = resultDto.getAnswerText();
                            if (answerText == null) {
                                answerText = "";
                            }
                            Iterable selectedChoices = resultDto.getSelectedChoices();
                            ArrayList choices;
                            if (selectedChoices != null) {
                                choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedChoices, 10));
                                for (QuestionChoiceDTO choiceDto : (Iterable<QuestionChoiceDTO>) selectedChoices) {
                                    choices.add(QuestionMapper.toChoice(choiceDto));
                                }
                            } else {
                                choices = null;
                            }
                            // A null selectedChoices list becomes the shared empty list, so
                            // QuestionResult always gets a list.
                            List selected = choices == null ? list : choices;
                            String pointsGiven = resultDto.getPointsGiven();
                            if (pointsGiven == null) {
                                pointsGiven = "";
                            }
                            String feedback = resultDto.getFeedback();
                            if (feedback == null) {
                                feedback = "";
                            }
                            // A missing reviewer still produces a Teacher. For example, a result
                            // with no reviewer yields Teacher("", "", "", "", ""), and a reviewer
                            // with only an id yields that id followed by four empty strings.
                            TeacherDTO reviewer = resultDto.getReviewer();
                            String id = reviewer != null ? reviewer.getId() : null;
                            if (id == null) {
                                id = "";
                            }
                            String firstName = reviewer != null ? reviewer.getFirstName() : null;
                            if (firstName == null) {
                                firstName = "";
                            }
                            String lastName = reviewer != null ? reviewer.getLastName() : null;
                            if (lastName == null) {
                                lastName = "";
                            }
                            String avatarUrl = reviewer != null ? reviewer.getAvatarUrl() : null;
                            if (avatarUrl == null) {
                                avatarUrl = "";
                            }
                            String userId = reviewer != null ? reviewer.getUserId() : null;
                            if (userId == null) {
                                userId = "";
                            }
                            Teacher teacher = new Teacher(id, firstName, lastName, avatarUrl, userId);
                            boolean autoGraded = CommonExtensionsKt.orFalse(resultDto.getAutoGraded());
                            mapped.add(new QuestionResult(question, answerText, selected, pointsGiven, feedback, teacher, autoGraded));
                        }
                    }
                }
                List results = mapped != null ? mapped : list;
                return new AssessmentResults(resultsAssessmentId, results);
            }
            default: {
                SubmissionResponseDTO dto = (SubmissionResponseDTO) data;
                SubmissionDTO submission = dto != null ? dto.getSubmission() : null;
                String status;
                SubmissionStatus submissionStatus;
                // Unknown status names fall back to SUBMISSION_STATUS_UNSPECIFIED
                if (submission != null && (status = submission.getStatus()) != null) {
                    Object parsed;
                    try {
                        // valueOf is case-sensitive and throws for any name that is not exactly a
                        // constant's name. The catch turns the throw into a kotlin Result failure,
                        // which the next step maps to null.
                        parsed = SubmissionStatus.valueOf(status);
                    } catch (Throwable e) {
                        parsed = kotlin.ResultKt.createFailure(e);
                    }
                    submissionStatus = (SubmissionStatus) (parsed instanceof Result.Failure ? null : parsed);
                } else {
                    submissionStatus = null;
                }
                // A missing submission, a missing status and an unknown status all give
                // SUBMISSION_STATUS_UNSPECIFIED.
                SubmissionInfo submissionInfo = new SubmissionInfo(submissionStatus == null ? SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED : submissionStatus);
                if (dto != null) {
                    Iterable answers = dto.getAnswers();
                    if (answers != null) {
                        mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
                        for (SubmissionAnswerDTO answerDto : (Iterable<SubmissionAnswerDTO>) answers) {
                            String answerId = answerDto.getId();
                            if (answerId == null) {
                                answerId = "";
                            }
                            String questionId = answerDto.getQuestionId();
                            if (questionId == null) {
                                questionId = "";
                            }
                            String answerText = answerDto.getAnswerText();
                            if (answerText == null) {
                                answerText = "";
                            }
                            List<String> choiceIds = answerDto.getChoiceIds();
                            // A null choiceIds list becomes the shared empty list, and a non-null
                            // one is passed on as is.
                            List choices = choiceIds == null ? list : choiceIds;
                            String pointsGiven = answerDto.getPointsGiven();
                            if (pointsGiven == null) {
                                pointsGiven = "";
                            }
                            String feedback = answerDto.getFeedback();
                            if (feedback == null) {
                                feedback = "";
                            }
                            mapped.add(new SavedAnswer(answerId, questionId, answerText, choices, pointsGiven, feedback));
                        }
                    }
                }
                // As in the other branches, a null DTO or a null answers list gives a submission
                // with no saved answers, while its status is still derived above.
                List savedAnswers = mapped != null ? mapped : list;
                return new AssessmentSubmission(submissionInfo, savedAnswers);
            }
        }
    }

    /**
     * Returns whatever the api call returns for this continuation, which under Kotlin's suspend
     * convention is either the DTO or the suspension marker. assessmentId is passed unchanged.
     */
    @Override
    public final Object fetchSuspend(Continuation continuation) {
        switch (this.type) {
            case 0:
                return this.source.api.getQuestions(this.assessmentId, continuation);
            case 1:
                return this.source.api.getResults(this.assessmentId, continuation);
            default:
                return this.source.api.getStudentSubmission(this.assessmentId, continuation);
        }
    }

    /** The states of this payload: loading (with the empty value), then loaded or failed. */
    public final kotlinx.coroutines.flow.Flow<Object> getFlow() {
        return getStateFlow();
    }
}
