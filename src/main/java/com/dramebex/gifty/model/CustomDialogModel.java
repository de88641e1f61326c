/*
 * Holds one private title string that has no accessors.
 */
package com.dramebex.gifty.model;

public class CustomDialogModel {
    private String txtTitle;
}
