package com.appboy;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.catalog.Newspaper;
import app.catalog3.ServiceRequest;

/**
 * A Callable of the app chosen by kind: 1 asks the service for the latest issues of the given
 * titles ("get-latest-issues"; no titles asks for all of them) and returns the response tree.
 */
public final class k_2 implements Callable {
    public final Object first;
    public final Object second;
    public final int kind;

    public k_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        List<Newspaper> newspapers = (List<Newspaper>) this.first;
        Service service = (Service) this.second;
        List<String> cids = new ArrayList<>();
        for (Newspaper newspaper : newspapers) {
            cids.add(newspaper.cid);
        }
        ServiceRequest request = new ServiceRequest("get-latest-issues", true);
        request.extraAuthXml = "<CIDs>" + TextUtils.join(",", cids) + "</CIDs>";
        request.sendWithDefaultTimeouts(service, null);
        return request.responseNode;
    }
}
