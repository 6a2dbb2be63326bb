/*
 * Wraps the content information a keyboard commits, namely a content URI, a description and an
 * optional link URI, behind one API that works at any SDK level. From SDK 25 up, a delegate backs
 * onto the platform InputContentInfo. Below that, a plain holder keeps the three values itself.
 * The public methods forward to whichever delegate the constructor or wrap chose.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    private final InputContentInfoImpl impl;

    /**
     * This delegate forwards every call to a platform InputContentInfo and is only built when
     * SDK_INT is at least 25, the first level with that class.
     */
    private static final class Api25Impl implements InputContentInfoImpl {
        final InputContentInfo info;

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }

        /**
         * The cast is unchecked, so wrap must be given an InputContentInfo or a ClassCastException
         * is thrown here.
         */
        Api25Impl(Object inputContentInfo) {
            this.info=(InputContentInfo) inputContentInfo;
        }

        Api25Impl(Uri contentUri,ClipDescription description,Uri linkUri) {
            this.info=new InputContentInfo(contentUri,description,linkUri);
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Object getUnwrapped() {
            return this.info;
        }
    }

    /**
     * The pre-25 delegate only stores the values passed to its constructor.
     */
    private static final class LegacyImpl implements InputContentInfoImpl {
        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        /**
         * Nothing happens here, because no platform object stands behind this delegate.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Object getUnwrapped() {
            // On older SDKs getUnwrapped therefore gives null, not a platform object.
            return null;
        }

        LegacyImpl(Uri contentUri,ClipDescription description,Uri linkUri) {
            this.contentUri=contentUri;
            this.description=description;
            this.linkUri=linkUri;
        }
    }

    private interface InputContentInfoImpl {
        Uri getContentUri();

        void requestPermission();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getUnwrapped();
    }

    private InputContentCompat(InputContentInfoImpl inputContentInfoPlatformImpl) {
        this.impl=inputContentInfoPlatformImpl;
    }

    public InputContentCompat(Uri uri,ClipDescription clipDescription,Uri uri2) {
        InputContentInfoImpl api25Impl;
        // The SDK check chooses the delegate once, and every later call on this instance goes
        // through the same impl.
        if(Build.VERSION.SDK_INT>=25) {
            api25Impl=new Api25Impl(uri,clipDescription,uri2);
        } else {
            api25Impl=new LegacyImpl(uri,clipDescription,uri2);
        }
        this.impl=api25Impl;
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public void requestPermission() {
        this.impl.requestPermission();
    }

    public Object getUnwrapped() {
        return this.impl.getUnwrapped();
    }

    /**
     * Returns null for null input and also below SDK 25, so callers must handle null even when
     * they pass a non-null object.
     */
    public static InputContentCompat wrap(Object obj) {
        if(obj==null) {
            return null;
        }
        if(Build.VERSION.SDK_INT<25) {
            return null;
        }
        return new InputContentCompat(new Api25Impl(obj));
    }
}
