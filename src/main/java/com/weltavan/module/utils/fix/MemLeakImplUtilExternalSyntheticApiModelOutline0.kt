package com.weltavan.module.utils.fix
