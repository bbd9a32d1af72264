// Stand-in for the data-binder mapper of the DoKit library, which no registry here serves.
// The app uses no layout of that library, so this mapper binds nothing.
package com.didichuxing.doraemonkit;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
