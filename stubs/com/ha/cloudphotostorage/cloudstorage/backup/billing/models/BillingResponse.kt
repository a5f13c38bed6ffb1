// Stand-in for the billing connector's error report: error type, message and store response code.
package com.ha.cloudphotostorage.cloudstorage.backup.billing.models

import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ErrorType

class BillingResponse(val errorType: ErrorType, val debugMessage: String, val responseCode: Int)
