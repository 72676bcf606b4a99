package com.ixlera.sdk.content.model;

/**
 *  Base model class
 */
public class BaseModel {
}
