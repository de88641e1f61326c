/*
 * Declares an empty class with no fields or methods.
 */
package com.dramebex.gifty.model;

public class ResultHeaderModel {
}
