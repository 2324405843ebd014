package com.norvovel.android.tuba40.allActivity.patrolField;

/**
 * One member who can be chosen to carry out a patrol task. No screen reads a field of it.
 */
public class ExecutorBean {

}
