// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): an error of a provider call.
package com.zendesk.service;

public interface ErrorResponse {
    boolean isNetworkError();

    boolean isHTTPError();

    String getReason();

    int getStatus();

    String getUrl();

    String getResponseBody();
}
