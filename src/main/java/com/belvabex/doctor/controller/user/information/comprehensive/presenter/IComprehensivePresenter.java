/*
 * Declares the actions behind the comprehensive profile screen: loading, checking completeness on
 * commit, and opening each section.
 */
package com.belvabex.doctor.controller.user.information.comprehensive.presenter;

public interface IComprehensivePresenter {
    void getInfo();
    void commitMassage();
    void startBasic();
    void startDepartment();
    void startPractice();
    void startQualifications();
    void startTitle();
    void startIdCard();
}
