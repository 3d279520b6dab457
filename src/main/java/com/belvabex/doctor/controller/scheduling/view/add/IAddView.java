/*
 * A view contract for the add screen that declares no methods.
 */
package com.belvabex.doctor.controller.scheduling.view.add;

public interface IAddView {
}
