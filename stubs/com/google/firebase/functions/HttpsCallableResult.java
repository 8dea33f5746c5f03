// Stand-in for Cloud Functions' HttpsCallableResult: what a callable of the functions stand-in answered.
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
