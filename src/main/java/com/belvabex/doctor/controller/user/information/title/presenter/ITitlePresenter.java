/*
 * Presenter actions: load the list, map a row to its id, submit a choice.
 */
package com.belvabex.doctor.controller.user.information.title.presenter;

public interface ITitlePresenter {
    void loadData();

    void adapterClick(int position);

    void commit(int position);
}
