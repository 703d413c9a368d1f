package com.example.gpscamera.utils

var apiKey = GpsUtils.GOOGLE_MAP_API_KEY

const val VERSION_CODE_FOR_VIDEO_PLAYER=351
const val TIMER_STATE = "TIMER_STATE"

const val FLASH_OFF = 0
const val FLASH_ON = 1
const val FLASH_AUTO = 2

const val CAMERA_PERMISSION = 34
const val LOCATION_PERMISSION_REQUEST_CODE = 0x6F

const val STATE_INIT = 0
const val STATE_PREVIEW = 1
const val STATE_PICTURE_TAKEN = 2
const val STATE_WAITING_LOCK = 3
const val STATE_WAITING_PRECAPTURE = 4
const val STATE_WAITING_NON_PRECAPTURE = 5
const val STATE_RECORDING = 8

const val FRESH_USER = "FRESH_USER"


const val SD_CARD_PATH = "sd_card_path"
const val SD_TREE_URI = "tree_uri"
const val OTG_REAL_PATH = "otg_real_path"
const val KEY_OTG_PARTITION = "otg_partition"

/**
 * Matches a volume path such as "/storage/ABCD-1234": two groups of four letters or digits under
 * /storage.
 */
const val SD_OTG_PATTERN = "^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$"

/**
 * The same volume id without the /storage prefix, e.g. "ABCD-1234".
 */
const val SD_OTG_SHORT = "^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$"

const val FILE_NAME = "latest_bitmap.png"

/**
 * Underscores only group digits, so this is 940340 and DELETEDVIDEOS is 940341.
 */
const val DELETEDPHOTOS=94_03_40
const val DELETEDVIDEOS=94_03_41
