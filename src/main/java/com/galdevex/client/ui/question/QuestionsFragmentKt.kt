package com.galdevex.client.ui.question
