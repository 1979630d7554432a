/*
 * Wraps either a content item or a header title as one section entry for grouped adapter lists.
 */
package com.galdevex.client.bean

import com.chad.library.adapter.base.entity.SectionEntity

class SectionEntityImp<T> : SectionEntity<T> {
    constructor(t: T) : super(t)
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
}
