/*
 * Search-result post item that overrides the base item type for image layouts.
 */
package com.galdevex.client.bean

/**
 *
 * Description 搜索中帖子数据类
 */


class HomeSearchPostsItem : PostsItem() {

    override fun getItemType(): Int {
        var itemType = super.getItemType()
        // Only types 0 and 1 are remapped; other types pass through unchanged.
        if (itemType == 0 ||
            itemType == 1
        ) {
            //在搜索中 只要图片list == 1的改成可以显示单张大图，其余正常显示
            itemType = if ((imgList?.size ?: 0) == 1) {
                1
            } else {
                0
            }
        }
        return itemType
    }

}
