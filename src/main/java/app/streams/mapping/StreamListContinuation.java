/*
 * Adapts one paged stream request to the SyncSource base. fetchSuspend calls the repository's API
 * with the course id, page size and page token, and transform maps the returned StreamListDTO to a
 * StreamList. consume yields an empty StreamList whatever it is given. The kind field chooses the
 * API call and is fixed at construction, so one instance always targets the same call.
 */
package app.streams.mapping;

import com.branelor.rooms.streams.provider.domain.StreamList;
import com.branelor.rooms.streams.provider.remote.StreamListDTO;

import kotlin.coroutines.Continuation;

import app.coroutines6.SyncSource;

public final class StreamListContinuation extends SyncSource {
    /**
     * A value of 0 selects fetchStreams, and any other value, including a negative one, selects
     * fetchSecondaryStreams.
     */
    public final int kind;

    public final TranslationRepository repository;

    public final String courseId;

    public final int pageSize;

    public final String pageToken;

    @Override
    public final Object fetchSuspend(Continuation continuation) {
        switch (kind) {
            case 0:
               return this.repository.getApi().fetchStreams(this.courseId, this.pageSize, this.pageToken, continuation);
            default:
               return this.repository.getApi().fetchSecondaryStreams(this.courseId, this.pageSize, this.pageToken, continuation);
        }
    }

    public final StreamList emptyStreamList() {
        switch (kind) {
            case 0:
                return new StreamList();
            default:
                return new StreamList();
        }
    }

    @Override
    public final Object consume(Object obj) {
        switch (kind) {
            case 0:
                return emptyStreamList();
            default:
                return emptyStreamList();
        }
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }

    @Override
    public final Object transform(Object obj) {
        switch (kind) {
            case 0: {
                // Throws ClassCastException if obj is not a StreamListDTO. Both kinds map through
                // a new StreamMapper.
                StreamListDTO streamListDTO = (StreamListDTO) obj;
                StreamList streamList;
                switch (kind) {
                    case 0:
                        streamList = new StreamMapper().toStreamList(streamListDTO);
                        break;
                    default:
                        streamList = new StreamMapper().toStreamList(streamListDTO);
                        break;
                }
                return streamList;
            }
            default: {
                StreamListDTO streamListDTO = (StreamListDTO) obj;
                StreamList streamList;
                switch (kind) {
                    case 0:
                        streamList = new StreamMapper().toStreamList(streamListDTO);
                        break;
                    default:
                        streamList = new StreamMapper().toStreamList(streamListDTO);
                        break;
                }
                return streamList;
            }
        }
    }

    /**
     * Every value is stored as given and none is checked, so a null courseId or pageToken reaches
     * the API call unchanged.
     */
    public StreamListContinuation(TranslationRepository tranRepo, String courseId, int pageSize, String pageToken, int kind) {
        super();
        this.kind = kind;
        this.repository = tranRepo;
        this.courseId = courseId;
        this.pageSize = pageSize;
        this.pageToken = pageToken;
    }
}
