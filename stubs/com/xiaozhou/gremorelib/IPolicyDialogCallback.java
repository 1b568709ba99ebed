// Stand-in for the ad/consent SDK's IPolicyDialogCallback: answers from the consent dialogs.
package com.xiaozhou.gremorelib;

public interface IPolicyDialogCallback {
    void onSure();

    void onCancel();

    void onClickUserPolicy();

    void onClickPrivacyPolicy();
}
