package com.privezo.bsh.entity.resbean;

/**
 * Version information of the app.
 */
public class UpdateBean {
}
