package com.elvalia.common_libs.pro.encryption
