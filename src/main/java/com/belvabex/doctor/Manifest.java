/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.belvabex.doctor;

public final class Manifest {
  public static final class permission {
    /**
     * application_id+.permission.JPUSH_MESSAGE
     */
    public static final String JPUSH_MESSAGE="com.belvabex.doctor.permission.JPUSH_MESSAGE";
  }
}
