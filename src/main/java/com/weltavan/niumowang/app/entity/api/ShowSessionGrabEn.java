package com.weltavan.niumowang.app.entity.api;

/**
 * A session offered for grab (snap-up) orders, from the grab session list; it carries the same
 * fields as any show session.
 */
public class ShowSessionGrabEn extends ShowSessionEn {
}
