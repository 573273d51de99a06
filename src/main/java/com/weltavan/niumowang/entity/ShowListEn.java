/*
 * Paged list of shows; all fields come from BaseListEn.
 */
package com.weltavan.niumowang.entity;

public class ShowListEn extends BaseListEn<ShowEn>
{
}
