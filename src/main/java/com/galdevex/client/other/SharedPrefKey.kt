/*
 * Declares string keys as constants and gathers some of them into SP_CACHE_ARRAY, so that group
 * can be handled in one loop.
 */
package com.galdevex.client.other

const val SP_KE_PU_STAGE = "ke_pu_stage"
const val SP_KE_PU_GUIDE = "ke_pu_guide_date"
const val SP_GUIDE_FIRST = "guide"

const val SP_COMPLAINTS = "complaints"
const val SP_INSTITUTIONS_CACHE = "InstitutionsInCache"
const val SP_PUBLISH_CACHE = "publish_cache"
const val SP_CHAT_REMIND = "chat_remind"
const val SP_DIARY_CACHE = "diary_cache"
const val SP_POST_CACHE = "post_cache"
const val SP_VOTE_CACHE = "vote_cache"

/**
 * Holds seven of the ten keys; SP_KE_PU_STAGE, SP_KE_PU_GUIDE and SP_GUIDE_FIRST are left out, so
 * a loop over this array never touches them.
 */
val SP_CACHE_ARRAY = arrayOf(
    SP_COMPLAINTS,
    SP_INSTITUTIONS_CACHE,
    SP_PUBLISH_CACHE,
    SP_CHAT_REMIND,
    SP_DIARY_CACHE,
    SP_POST_CACHE,
    SP_VOTE_CACHE
)
