package app.comments3;

import task.Deferred;

public interface CommentsApi {

    Deferred<FetchResponse> fetchPage(FetchPageRequest request);

    Deferred<FetchResponse> fetchFirstPage(FetchRequest request);
}
