package com.privezo.bsh.entity.resbean;

/**
 * A message.
 */
public class MessageBean {
}
