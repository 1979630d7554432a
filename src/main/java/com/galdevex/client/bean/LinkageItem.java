/*
 * Tree node with an id, a name and a list of child nodes.
 */
package com.galdevex.client.bean;

import java.util.List;

public interface LinkageItem {
    String getLinkageId();
    String getLinkageName();
    List<LinkageItem> getChild();
}
