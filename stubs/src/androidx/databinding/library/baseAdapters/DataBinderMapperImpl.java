// Stand-in for the data-binder mapper of the databinding-adapters library, which no registry here serves.
// The app uses no layout of that library, so this mapper binds nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
