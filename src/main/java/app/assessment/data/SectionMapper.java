/*
 * Serves three remote sources from one class, and the integer type picks the behaviour. Type 0
 * fetches and maps a home section through a RemoteSourceMapper. Type 1 refreshes the auth token
 * through an AuthRepository and stores the new tokens. Any other value loads chat participants
 * through a ChatRepository. For each source, fetchSuspend makes the remote call, transform turns a
 * response into the domain value, and consume maps again for type 0 or swaps a null result for an
 * empty default otherwise.
 */
package app.assessment.data;

import androidx.room.RoomSQLiteQuery;

import app.audio.ChatMapper;
import app.auth.api.AuthRepository;
import app.chat.ChatRepository;
import app.chat.models.ParticipantList;
import app.coroutines6.SyncSource;

import auth.AuthTokenMapper;
import auth.models.AuthTokenInfo;

import valsalin.ValsaLinPagingSource;

import com.branelor.app.home.provider.api.models.HomeSectionResponse;
import com.branelor.auth.provider.repository.models.AuthTokenDTO;
import com.branelor.auth.provider.repository.models.RefreshTokenDTO;
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO;
import com.branelor.chat.provider.repository.remote.models.ParticipantListDTO;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class SectionMapper extends SyncSource {

    /**
     * Selects the branch in every override; every value other than 0 and 1 falls into the chat
     * participant branch.
     */
    public final int type;
    /**
     * Receiver for the selected branch: a RemoteSourceMapper for 0, an AuthRepository for 1, a
     * ChatRepository otherwise; a mismatched object throws ClassCastException at the cast.
     */
    public final Object target;

    public SectionMapper(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object transform(Object value) {
        switch (type) {
            case 0:
                HomeSectionResponse homeSectionResponse = (HomeSectionResponse) value;
                ((RemoteSourceMapper) target).getMapper().getClass();
                return ((RemoteSourceMapper) target).getMapper().map(homeSectionResponse);

            case 1:
                AuthTokenDTO authTokenDTO = (AuthTokenDTO) value;
                AuthRepository authRepository = (AuthRepository) target;
                authRepository.getAuthTokenMapper().getClass();
                // fromDto turns a null DTO or null fields into empty strings, so the tokens saved
                // next may be empty but are never null; both are stored as a side effect before
                // the info is returned.
                AuthTokenInfo fromDto = AuthTokenMapper.fromDto(authTokenDTO);
                authRepository.saveRefreshToken(fromDto.getRefreshToken());
                authRepository.saveIdToken(fromDto.getIdToken());
                return fromDto;

            default:
                ParticipantListDTO participantListDTO = (ParticipantListDTO) value;
                ChatMapper chatMapper = ((ChatRepository) target).getMapper();
                chatMapper.getClass();
                // Builds a mutable list of participant lists: teachers first, then students, then
                // one guardian list per student, with each null list replaced by the shared empty
                // list.
                List[] listArr = new List[1];
                List teachers = null;
                if (participantListDTO != null) {
                    teachers = participantListDTO.getTeachers();
                }
                List emptyList = CollectionsKt.emptyList();
                if (teachers == null) {
                    teachers = emptyList;
                }
                listArr[0] = teachers;
                List linkedListOf = CollectionsKt.mutableListOf(listArr);
                List students = participantListDTO != null ? participantListDTO.getStudents() : null;
                if (students == null) {
                    students = emptyList;
                }

                linkedListOf.add(students);
                // A null DTO or a null student list adds no guardian lists, and a student with
                // null guardians contributes an empty list, so flatten never meets a null element
                // list.
                if (participantListDTO != null) {
                    Iterable studentDtos = participantListDTO.getStudents();
                    if (studentDtos != null) {
                        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(studentDtos, 10));
                        for (ParticipantDTO participantDTO : (Iterable<ParticipantDTO>) studentDtos) {
                            List guardians = participantDTO.getGuardians();
                            if (guardians == null) {
                                guardians = emptyList;
                            }
                            arrayList.add(Boolean.valueOf(linkedListOf.add(guardians)));
                        }
                    }
                }
                // Flattening keeps that order and drops nothing; for example 2 teachers and 3
                // students with one guardian each give 2 + 3 + 3 = 8 participants.
                List flatten = CollectionsKt.flatten(linkedListOf);
                ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flatten, 10));

                for (ParticipantDTO participantDTO : (Iterable<ParticipantDTO>) flatten) {
                    // Each participant is converted together with the whole flattened list, so the
                    // mapper sees every teacher, student and guardian on each call.
                    arrayList2.add(chatMapper.toParticipant(participantDTO, flatten));
                }
                // A null DTO yields a ParticipantList with no entries.
                return new ParticipantList(arrayList2);

        }
    }

    @Override
    public final Object consume(Object value) {
        switch (type) {
            case 0:
                // Type 0 maps the response exactly as transform does.
                HomeSectionResponse homeSectionResponse = (HomeSectionResponse) value;
                ((RemoteSourceMapper) target).getMapper().getClass();
                return ((RemoteSourceMapper) target).getMapper().map(homeSectionResponse);

            case 1:
                AuthTokenInfo authTokenInfo = (AuthTokenInfo) value;
                // Null token info becomes an AuthTokenInfo built by the no-argument constructor.
                if (authTokenInfo == null) {
                    return new AuthTokenInfo();
                }
                return authTokenInfo;

            default:
                ParticipantList participantList = (ParticipantList) value;
                ParticipantList participantList2 = new ParticipantList(CollectionsKt.emptyList());
                if (participantList == null) {
                    return participantList2;
                }
                return participantList;
        }
    }

    @Override
    public final Object fetchSuspend(Continuation continuation) {
        // Every branch hands the continuation on, so the result may be the coroutine suspension
        // marker instead of a response.
        switch (type) {
            case 0:
                return ((RemoteSourceMapper) target).getCloudDataSource().getHomeSection(continuation);

            case 1:
                AuthRepository authRepository = (AuthRepository) target;
                // The request carries null in its first two fields, the string refresh_token, and
                // the refresh token stored in preferences, which is null when none has been saved.
                return authRepository.getApi().refreshToken(new RefreshTokenDTO(null, null, "refresh_token", authRepository.getPreferences().getString("refresh_token", null)), continuation);

            default:
                return ((ChatRepository) target).getApi().fetch(continuation);

        }
    }

    @Override
    public final boolean isRefreshable() {
        switch (type) {
            case 0:
            case 1:
                return false;
            default:
                // Only the chat branch can be refreshable, and only when this instance is not a
                // ValsaLinPagingSource.
                return !((Object) this instanceof ValsaLinPagingSource);
        }
    }
}
