package com.elvalia.adlib.formats.rewarded
