// Stand-in for Cloud Storage's StorageMetadata: the content type an object is stored with.
package com.google.firebase.storage;

public class StorageMetadata {
    final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public static class Builder {
        private String contentType;

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
