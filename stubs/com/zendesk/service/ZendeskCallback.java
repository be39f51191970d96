// Stand-in for the Zendesk Support SDK (zendesk.core / zendesk.support / com.zendesk.service), which
// can't run here (it talks to a Zendesk account): the outcome of a provider call, delivered on the main thread.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
