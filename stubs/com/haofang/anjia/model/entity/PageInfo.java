// Stand-in for PageInfo (com.haofang.anjia.model.entity), a bean of a module outside this project:
// the page a Flutter call names, filled from JSON by Gson.
package com.haofang.anjia.model.entity;

public class PageInfo {
    public String pageName;
}
