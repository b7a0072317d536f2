// Stand-in for the TakePhoto library's host wrapper (org.devio.takephoto.model.TContextWrap): the fragment that
// asks for permissions.
package org.devio.takephoto.model;

import androidx.fragment.app.Fragment;

public class TContextWrap {

    private final Fragment fragment;

    private TContextWrap(Fragment fragment) {
        this.fragment = fragment;
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment);
    }

    public Fragment getFragment() {
        return fragment;
    }
}
