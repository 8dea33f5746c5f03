package form

/** The name SubmitPageFormLambda imports for the dynamic page's form. */
typealias FormState = app.form.FormState
